// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    private final double[] min, max;

    private AABB(double[] pMin, double[] pMax) { min = pMin; max = pMax; }

    public AABB(BlockPos pPos) {
        this(new double[] {pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_()},
                new double[] {pPos.m_123341_() + 1, pPos.m_123342_() + 1, pPos.m_123343_() + 1});
    }

    public AABB m_82400_(double pValue) {
        double[] lo = min.clone(), hi = max.clone();
        for (int i = 0; i < 3; i++) { lo[i] -= pValue; hi[i] += pValue; }
        return new AABB(lo, hi);
    }

    /**
     * Points on the maximum faces count as inside here, while the game's contains excludes them.
     */
    public boolean contains(Vec3 pVec) {
        double[] p = pVec.xyz();
        for (int i = 0; i < 3; i++) if (p[i] < min[i] || p[i] > max[i]) return false;
        return true;
    }

    /** True when the segment from pFrom to pTo passes through the box; touching a face is not enough. */
    public boolean clips(Vec3 pFrom, Vec3 pTo) {
        double[] a = pFrom.xyz(), b = pTo.xyz();
        double t0 = 0, t1 = 1;
        for (int i = 0; i < 3; i++) {
            double d = b[i] - a[i];
            if (d == 0) {
                if (a[i] < min[i] || a[i] > max[i]) return false;
                continue;
            }
            double u = (min[i] - a[i]) / d, v = (max[i] - a[i]) / d;
            t0 = Math.max(t0, Math.min(u, v));
            t1 = Math.min(t1, Math.max(u, v));
        }
        return t0 < t1;
    }
}
