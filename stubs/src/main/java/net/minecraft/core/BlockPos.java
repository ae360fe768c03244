// Stand-in for Minecraft's BlockPos; m_123341_/2_/3_ are getX/getY/getZ.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {}
