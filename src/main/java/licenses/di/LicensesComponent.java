/*
 * Root component that supplies the factory for creating activity injectors.
 */
package licenses.di;

public interface LicensesComponent {

  InjectorFactory getInjectorFactory();

}
