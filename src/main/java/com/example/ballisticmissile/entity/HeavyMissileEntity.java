package com.example.ballisticmissile.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * A missile with 30 health. The advanced turret deals 10 a shot, so it takes three shots to bring down.
 */
public class HeavyMissileEntity extends MissileEntity {

    private float health = 30.0F;

    public HeavyMissileEntity(EntityType<? extends HeavyMissileEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        this.health -= pAmount;
        if (this.health <= 0) this.m_142467_(RemovalReason.KILLED);
        return true;
    }
}
