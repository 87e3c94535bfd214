/*
 * Tests that the tools' Version class prints its build line and reports the runtime as loadable
 * and compatible when com.ibm.rmi classes resolve, and as neither when they do not. The last test
 * reloads the tools class through an isolated loader that refuses every com.ibm.rmi class.
 */
package com.ibm.tools.rmic.iiop;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import org.junit.Test;

public class VersionTest {

    @Test
    public void mainPrintsTheToolsVersionLine() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // Autoflush pushes each println into the buffer, and the finally block restores System.out
        // even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            Version.main(new String[0]);
        } finally {
            System.setOut(old);
        }
        assertEquals(Version.PROJECT_NAME + " build " + Version.BUILD + System.lineSeparator(), out.toString());
    }

    @Test
    public void standInRuntimeIsLoadableAndCompatible() {
        assertTrue(Version.runtimeIsLoadable());
        assertEquals(com.ibm.rmi.util.Version.getBuildLevel(), Version.getRuntimeBuildLevel());
        assertTrue(Version.runtimeAndToolsAreCompatible());
    }

    @Test
    public void missingRuntimeIsNotLoadableNorCompatible() throws Exception {
        URL classes = Version.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent skips the application class path, so only the tools' code location is
        // searched.
        ClassLoader noRuntime = new URLClassLoader(new URL[] {classes}, null) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith("com.ibm.rmi.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // The class is reflectively invoked because this copy differs from the imported Version.
        Class<?> tools = Class.forName(Version.class.getName(), true, noRuntime);
        assertEquals(false, tools.getMethod("runtimeIsLoadable").invoke(null));
        assertEquals(false, tools.getMethod("runtimeAndToolsAreCompatible").invoke(null));
    }
}
