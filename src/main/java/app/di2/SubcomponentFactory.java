/*
 * Declares the one method that builds an activity component from an ActivityModule.
 */
package app.di2;

import app.di3.ActivityModule;

public interface SubcomponentFactory {

    ActivityComponent create(ActivityModule activityRetainedModule);
}
