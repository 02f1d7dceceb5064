// Stand-in for the Fabric loader's preLaunch entrypoint type.
package net.fabricmc.loader.api.entrypoint;

public interface PreLaunchEntrypoint {
    void onPreLaunch();
}
