/*
 * Tracks a schema version for a SharedPreferences store and runs pending migrations. The stored
 * version is the number of migrations that were registered when it was last saved, so each
 * migration's list index is its version. All migrations must be added, in order, before migrate()
 * is called. If no version is stored, initializeStore runs and the version is set to the current
 * count, so a new store never runs any migration. Otherwise migrations from the stored index to
 * the end run in sequence and the new count is saved.
 */
package storage.migration;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;

import kotlin.collections.CollectionsKt;

public abstract class StoreMigrator {

  private final String storageKey;
  private final SharedPreferences preferences;
  private final int defaultVersion;

  private final List<Migration> migrations;

  public StoreMigrator(@NonNull String storageId, @NonNull SharedPreferences sharedPreferences) {
    this.storageKey = storageId;
    this.preferences = sharedPreferences;
    // -1 marks a store that has never saved a version.
    this.defaultVersion = -1;
    this.migrations = new ArrayList<>();
  }

  /**
   * Used to initialize the store when no version has been persist, meaning that it's a first launch
   */
  public abstract void initializeStore();

  public final void addMigration(@NonNull Migration migration) {
    migrations.add(migration);
  }

  public final void migrate() {
    int lastRunVersion = preferences.getInt(storageKey, defaultVersion);

    if (lastRunVersion == defaultVersion) {
      initializeStore();
      saveVersion();
      return;
    }

    // A stored version equal to or above the migration count runs nothing and leaves the stored
    // value unchanged.
    if (lastRunVersion < migrations.size()) {
      runMigrations(lastRunVersion);
    }
  }

  private void runMigrations(int lastRunVersion) {
    int lastMigrationIndex = CollectionsKt.getLastIndex(migrations);
    // Starts at the stored version, since it equals the count already applied. For example, a
    // stored 2 with three migrations runs only index 2 and then saves 3.
    for (int index = lastRunVersion; index <= lastMigrationIndex; index++) {
      migrations.get(index).run();
      Logger.INSTANCE.log("StoreMigration: %s completed", migrations.get(index).getClass().getSimpleName());
    }
    saveVersion();
  }

  private void saveVersion() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(storageKey, migrations.size());
    // apply updates the in-memory preferences at once and writes to disk in the background.
    editor.apply();
  }

  public interface Migration {
    void run();
  }
}
