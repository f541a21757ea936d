package app.di3;

import androidx.appcompat.app.AppCompatActivity;

import app.di.runtime.Preconditions;

/**
 * Supplies the activity an ActivityModule was built for.
 */
public final class ActivityContextFactory {

    private ActivityContextFactory() {
    }

    public static AppCompatActivity create(ActivityModule module) {
        return (AppCompatActivity) Preconditions.checkProvidesNotNull(module.createActivityContext());
    }
}
