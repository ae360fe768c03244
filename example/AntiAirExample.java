/*
 * Spawns a plain missile 60 blocks west of the basic turret and a heavy missile 20 blocks west of
 * the advanced turret at x 300, both heading east at 0.5 per tick, then ticks the level 100 times.
 * After each tick it prints only the missiles whose state changed and the explosions recorded
 * since the previous tick.
 */
import com.example.ballisticmissile.BallisticMissileMod;
import com.example.ballisticmissile.entity.MissileEntity;
import com.example.ballisticmissile.init.BlockInit;
import com.example.ballisticmissile.init.EntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/** Plays the server's part: loads the mod, places both turrets, launches two missiles, and prints what changes. */
public class AntiAirExample {

    public static void main(String[] args) {
        // Hands both registers to the event bus first, because every RegistryObject get() below
        // throws until that has happened.
        new BallisticMissileMod();
        ServerLevel level = new ServerLevel();
        level.m_46597_(new BlockPos(0, 64, 0), BlockInit.ANTI_AIR_BLOCK.get().m_49966_());
        level.m_46597_(new BlockPos(300, 64, 0), BlockInit.ADVANCED_ANTI_AIR_BLOCK.get().m_49966_());
        MissileEntity[] missiles = {EntityInit.MISSILE.get().m_20615_(level), EntityInit.HEAVY_MISSILE.get().m_20615_(level)};
        missiles[0].m_6034_(-60, 100, 0);
        missiles[1].m_6034_(280, 120, 0);
        for (MissileEntity missile : missiles) {
            missile.m_20256_(new Vec3(0.5, 0, 0));
            level.m_7967_(missile);
        }

        String[] last = new String[missiles.length];
        for (int tick = 1, shown = 0; tick <= 100; tick++) {
            level.tick();
            for (int i = 0; i < missiles.length; i++) {
                // Removal is tested first, so a removed missile reads down even if it still
                // carries the tag.
                String now = !missiles[i].m_6084_() ? "down" : missiles[i].m_19880_().contains("aa_locked") ? "tagged aa_locked" : "flying";
                if (!now.equals(last[i])) System.out.println("tick " + tick + ": " + missiles[i].getClass().getSimpleName() + " " + now);
                last[i] = now;
            }
            // shown keeps its value across ticks, so each explosion record is printed exactly
            // once.
            for (; shown < level.explosions.size(); shown++) {
                double[] e = level.explosions.get(shown);
                System.out.println("tick " + tick + ": explosion, radius " + e[3]);
            }
        }
    }
}
