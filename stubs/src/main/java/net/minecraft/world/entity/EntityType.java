// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    final float height;

    private EntityType(EntityFactory<T> pFactory, float pHeight) { factory = pFactory; height = pHeight; }

    public T m_20615_(Level pLevel) { return factory.create(this, pLevel); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> pType, Level pLevel);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height;

        private Builder(EntityFactory<T> pFactory) { factory = pFactory; }

        /**
         * The category, the width given to m_20699_ and the id given to m_20712_ are all dropped;
         * only the factory and height are kept.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> pFactory, MobCategory pCategory) { return new Builder<>(pFactory); }

        public Builder<T> m_20699_(float pWidth, float pHeight) { height = pHeight; return this; }

        public EntityType<T> m_20712_(String pId) { return new EntityType<>(factory, height); }
    }
}
