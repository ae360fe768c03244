// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * These are blank objects here, not the game's particle types.
     */
    public static final ParticleOptions f_123797_ = new ParticleOptions() {}, f_123810_ = new ParticleOptions() {},
            f_123745_ = new ParticleOptions() {}, f_235902_ = new ParticleOptions() {};
}
