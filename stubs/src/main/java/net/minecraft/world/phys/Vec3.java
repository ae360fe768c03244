// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double pX, double pY, double pZ) { f_82479_ = pX; f_82480_ = pY; f_82481_ = pZ; }

    public Vec3 m_82549_(Vec3 pVec) { return new Vec3(f_82479_ + pVec.f_82479_, f_82480_ + pVec.f_82480_, f_82481_ + pVec.f_82481_); }

    public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }

    /**
     * Array helper with no counterpart in Minecraft's Vec3.
     */
    double[] xyz() { return new double[] {f_82479_, f_82480_, f_82481_}; }
}
