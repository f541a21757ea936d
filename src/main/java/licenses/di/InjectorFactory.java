/*
 * Creates an ActivityInjector bound to the ActivityModule passed in.
 */
package licenses.di;

import app.di4.ActivityModule;

public interface InjectorFactory {

  ActivityInjector createInjector(ActivityModule activityModule);

}
