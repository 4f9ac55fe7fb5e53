package app.di;

import com.bratavia.aeromatic.AeromaticApplication;

/**
 * Injects the application's members; HiltApplication calls it once, from its first onCreate.
 */
public interface ApplicationInjector {
    void injectApplication(AeromaticApplication application);
}
