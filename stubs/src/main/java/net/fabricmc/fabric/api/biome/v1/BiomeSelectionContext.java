// Stand-in for Fabric API's BiomeSelectionContext: there are no biomes here, so it has nothing to offer.
package net.fabricmc.fabric.api.biome.v1;

public interface BiomeSelectionContext { }
