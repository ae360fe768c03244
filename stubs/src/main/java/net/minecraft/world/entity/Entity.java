// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Vec3 position = Vec3.f_82478_, deltaMovement = Vec3.f_82478_;
    private final Set<String> tags = new HashSet<>();
    private RemovalReason removalReason;

    /**
     * The level argument is dropped here, while the game's Entity keeps it.
     */
    public Entity(EntityType<?> pType, Level pLevel) { type = pType; }

    /**
     * This is empty here, while the game's tick runs baseTick.
     */
    public void m_8119_() {}

    public Vec3 m_20182_() { return position; }

    public void m_146884_(Vec3 pPos) { position = pPos; }

    public void m_6034_(double pX, double pY, double pZ) { m_146884_(new Vec3(pX, pY, pZ)); }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public float m_20206_() { return type.height; }

    public double m_20275_(double pX, double pY, double pZ) { return new Vec3(m_20185_() - pX, m_20186_() - pY, m_20189_() - pZ).m_82556_(); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void m_20256_(Vec3 pMotion) { deltaMovement = pMotion; }

    public Set<String> m_19880_() { return tags; }

    public boolean m_20049_(String pTag) { return tags.add(pTag); }

    public boolean m_20137_(String pTag) { return tags.remove(pTag); }

    public boolean m_6084_() { return removalReason == null; }

    public void m_142467_(RemovalReason pReason) { if (removalReason == null) removalReason = pReason; }

    public void m_146870_() { m_142467_(RemovalReason.DISCARDED); }

    public boolean m_6469_(DamageSource pSource, float pAmount) { return false; }

    /**
     * Saves only the tags here, not position or motion as the game does.
     */
    public CompoundTag m_20240_(CompoundTag pCompound) { pCompound.tags.addAll(tags); return pCompound; }

    public void m_20258_(CompoundTag pCompound) { tags.addAll(pCompound.tags); m_7378_(pCompound); }

    protected void m_7378_(CompoundTag pCompound) {}
}
