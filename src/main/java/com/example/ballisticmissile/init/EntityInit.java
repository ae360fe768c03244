/*
 * Registers the plain and heavy missile entity types in a deferred register, each in the MISC
 * category and created by its own class's constructor through the builder's factory.
 */
package com.example.ballisticmissile.init;

import com.example.ballisticmissile.BallisticMissileMod;
import com.example.ballisticmissile.entity.HeavyMissileEntity;
import com.example.ballisticmissile.entity.MissileEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {

    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, BallisticMissileMod.MODID);

    /**
     * m_20699_ takes width then height, so this missile is 0.5 by 0.5 and the heavy missile below
     * is 1.0 by 1.0.
     */
    public static final RegistryObject<EntityType<MissileEntity>> MISSILE = ENTITIES.register("missile",
            () -> EntityType.Builder.m_20704_(MissileEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("missile"));
    public static final RegistryObject<EntityType<HeavyMissileEntity>> HEAVY_MISSILE = ENTITIES.register("heavy_missile",
            () -> EntityType.Builder.m_20704_(HeavyMissileEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("heavy_missile"));
}
