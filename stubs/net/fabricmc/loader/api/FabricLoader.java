// Stand-in for Fabric Loader: the config folder is `config` in the working directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    public static FabricLoader getInstance() {
        // A new instance each call; Fabric Loader returns one shared instance.
        return new FabricLoader();
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
