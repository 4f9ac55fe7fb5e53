/*
 * Base application class that sets up dependency injection. A component manager builds the
 * generated SyncComponent through a supplier that wraps this application in an
 * ApplicationContextModule. onCreate then casts that component to ApplicationInjector and uses it
 * to inject the concrete application subclass, before the platform's own onCreate runs.
 */
package app.di;

import android.app.Application;

import com.bratavia.aeromatic.AeromaticApplication;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * {@link Application} that holds the Hilt generated component in an {@link ApplicationComponentManager} and
 * injects the application once, on its first {@link #onCreate()}.
 */
public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {

  /**
   * Makes injection run at most once per instance, even if onCreate runs again. It is set before
   * injectApplication is called, so a later onCreate skips injection even if that call threw.
   */
  public boolean injected = false;

  /**
   * The Hilt manager calls this supplier when the component is first requested and keeps the
   * result, so every later generatedComponent() call returns the same SyncComponent.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return new SyncComponent(new ApplicationContextModule(HiltApplication.this));
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Either cast throws ClassCastException if the component is not an ApplicationInjector or
      // the running subclass is not the concrete application class. Injection happens before
      // super.onCreate(), so injected fields are already set when the platform's onCreate runs.
      ApplicationInjector injector = (ApplicationInjector) generatedComponent();
      AeromaticApplication application = (AeromaticApplication) this;
      injector.injectApplication(application);
    }
    super.onCreate();
  }
}
