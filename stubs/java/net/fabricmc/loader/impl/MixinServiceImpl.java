package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

/**
 * Stand-in for Fabric Loader's Mixin service and global properties: Mixin finds classes through
 * GameClassLoader, reads their bytes from the class path and hands over its transformer.
 */
@SuppressWarnings("unchecked")
public class MixinServiceImpl extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    static IMixinTransformer transformer;
    private static final Map<IPropertyKey, Object> properties = new HashMap<>();

    private record Key(String name) implements IPropertyKey {}

    @Override public String getName() {return "GameClassLoader";}
    @Override public boolean isValid() {return true;}
    @Override public IClassProvider getClassProvider() {return this;}
    @Override public IClassBytecodeProvider getBytecodeProvider() {return this;}
    @Override public ITransformerProvider getTransformerProvider() {return null;}
    @Override public IClassTracker getClassTracker() {return null;}
    @Override public IMixinAuditTrail getAuditTrail() {return null;}
    @Override public Collection<String> getPlatformAgents() {return List.of("org.spongepowered.asm.launch.platform.MixinPlatformAgentDefault");}
    @Override public IContainerHandle getPrimaryContainer() {return new ContainerHandleVirtual(getName());}
    @Override public InputStream getResourceAsStream(String name) {return getClass().getClassLoader().getResourceAsStream(name);}

    @Override
    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
        super.offer(internal);
    }

    @Override public URL[] getClassPath() {return new URL[0];}
    @Override public Class<?> findClass(String name) throws ClassNotFoundException {return findClass(name, true);}
    @Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());}
    @Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {return Class.forName(name, initialize, getClass().getClassLoader());}

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {return getClassNode(name, true, 0);}
    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {return getClassNode(name, runTransformers, 0);}

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
        InputStream in = getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) throw new ClassNotFoundException(name);
        ClassNode node = new ClassNode();
        try (in) {
            new ClassReader(in).accept(node, readerFlags);
        }
        return node;
    }

    @Override public IPropertyKey resolveKey(String name) {return new Key(name);}
    @Override public <T> T getProperty(IPropertyKey key) {return (T) properties.get(key);}
    @Override public void setProperty(IPropertyKey key, Object value) {properties.put(key, value);}
    @Override public <T> T getProperty(IPropertyKey key, T defaultValue) {return (T) properties.getOrDefault(key, defaultValue);}
    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        Object value = properties.get(key);
        return value != null ? value.toString() : defaultValue;
    }
}
