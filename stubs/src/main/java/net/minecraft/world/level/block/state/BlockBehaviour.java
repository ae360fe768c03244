// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    public static class Properties {
        /**
         * These properties hold no settings here.
         */
        public static Properties m_284310_() { return new Properties(); }
    }
}
