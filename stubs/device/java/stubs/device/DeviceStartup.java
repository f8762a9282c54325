/*
 * Stand-in for what a phone's process start sets up before the application is created: here, the
 * AndroidKeyStore provider. Robolectric calls it before it creates the App of the manifest
 * (registered in resources/META-INF/services).
 */
package stubs.device;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class DeviceStartup implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
    }
}
