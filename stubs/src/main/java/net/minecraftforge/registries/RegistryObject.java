// Stand-in for Forge's RegistryObject: made on the first get(), once its register is on the event bus.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> implements Supplier<T> {
    private final DeferredRegister<?> owner;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(DeferredRegister<?> pOwner, Supplier<? extends T> pSupplier) { owner = pOwner; supplier = pSupplier; }

    public T get() {
        if (!owner.handedOver) throw new IllegalStateException("Registry Object not present");
        if (value == null) value = supplier.get();
        return value;
    }
}
