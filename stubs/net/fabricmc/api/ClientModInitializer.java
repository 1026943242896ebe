// Stand-in for Fabric Loader's ClientModInitializer; it is not Fabric.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
