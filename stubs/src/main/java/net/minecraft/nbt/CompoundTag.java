// Stand-in for Minecraft's CompoundTag: holds only an entity's saved tags.
package net.minecraft.nbt;

public class CompoundTag {
    public final java.util.Set<String> tags = new java.util.HashSet<>();
}
