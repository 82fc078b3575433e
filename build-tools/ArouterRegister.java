/*
 * Build-time step that edits compiled bytecode in place. It lists the generated route classes
 * under the routes package, keeps the Root, Providers and Interceptors ones and sorts them. It
 * then uses ASM to rewrite the LogisticsCenter class file so that the body of loadRouterMap
 * becomes a fixed sequence of register calls. The class is read as a tree, altered and written
 * back to the same path. The old body is replaced, not appended to, so a second run over the same
 * directory gives the same result.
 */
import static org.objectweb.asm.Opcodes.*;

import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.*;

/**
 * What ARouter's Gradle plugin (arouter-register, "registerByPlugin") does: fills
 * LogisticsCenter.loadRouterMap() with register("...ARouter$$Root$$x") calls for every
 * Root/Providers/Interceptors class in args[0], so ARouter.init() needs no dex scan.
 */
public class ArouterRegister {
    public static void main(String[] args) throws Exception {
        // args[0] must be the root of a compiled-classes directory; without it the call throws
        // before any file is touched.
        Path classes = Paths.get(args[0]);
        Path lc = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        List<String> names = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(
                classes.resolve("com/alibaba/android/arouter/routes"), "ARouter$$*.class")) {
            for (Path p : ds) {
                String n = p.getFileName().toString().replace(".class", "");
                if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$\\w+")) {
                    names.add("com.alibaba.android.arouter.routes." + n);
                }
            }
        }
        // Sorting makes the call order, and so the written bytes, the same for the same input
        // whatever order the directory lists files in.
        Collections.sort(names);
        ClassNode cn = new ClassNode();
        new ClassReader(Files.readAllBytes(lc)).accept(cn, 0);
        for (MethodNode m : cn.methods) {
            if (!m.name.equals("loadRouterMap")) continue;
            InsnList il = new InsnList();               // registerByPlugin = false; register(...)...; return
            il.add(new InsnNode(ICONST_0));
            // The field is written on the class being rewritten (cn.name), so a static boolean
            // registerByPlugin must already exist there.
            il.add(new FieldInsnNode(PUTSTATIC, cn.name, "registerByPlugin", "Z"));
            for (String n : names) {
                il.add(new LdcInsnNode(n));
                il.add(new MethodInsnNode(INVOKESTATIC, cn.name, "register", "(Ljava/lang/String;)V", false));
            }
            il.add(new InsnNode(RETURN));
            // The old body is discarded whole, so its try/catch ranges and local-variable entries
            // would point at labels that are gone; clearing them keeps the written method
            // consistent.
            m.instructions = il;
            m.tryCatchBlocks.clear();
            m.localVariables = null;
        }
        // COMPUTE_MAXS recomputes max stack and locals for the new body; frames are not
        // recomputed, and the new body is straight-line code with no branches.
        ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cn.accept(cw);
        Files.write(lc, cw.toByteArray());
        System.out.println("ARouter auto-register: " + names);
    }
}
