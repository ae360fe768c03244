package com.example.ballisticmissile.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A missile in flight. Each tick it moves by its delta movement.
 */
public class MissileEntity extends Entity {

    public MissileEntity(EntityType<? extends MissileEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        this.m_146884_(this.m_20182_().m_82549_(this.m_20184_()));
    }

    @Override
    protected void m_7378_(CompoundTag pCompound) {
        // No lock is saved, so a loaded claim would never be released.
        this.m_20137_("aa_locked");
    }
}
