// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    boolean handedOver;

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> pRegistry, String pModId) { return new DeferredRegister<>(); }

    public <I extends T> RegistryObject<I> register(String pName, Supplier<? extends I> pSupplier) { return new RegistryObject<>(this, pSupplier); }

    /**
     * Only sets a flag; nothing is registered.
     */
    public void register(IEventBus pBus) { handedOver = true; }
}
