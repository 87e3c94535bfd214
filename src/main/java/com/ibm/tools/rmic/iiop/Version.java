package com.ibm.tools.rmic.iiop;

// Version information for the tools and the runtime.
public class Version {
 
    // This is the name of the project.
    public static final String PROJECT_NAME = "IBM Compiler for RMI over IIOP";
 
    // This is the build level of the java tools
    public static final String BUILD = "orb131-20021107";
 
    // This is the full version string of the java tools.
    public static final String FULL =
        PROJECT_NAME +" build "+BUILD;
 
    /**
     * Stays null only when the runtime class cannot be loaded; runtimeIsLoadable relies on that,
     * so the missing-method fallback must never be null.
     */
    private static String runtimeBuildLevel;
    /**
     * Zero never matches the inline version, so a missing or old runtime reads as incompatible.
     */
    private static short runtimeVersionMajor = 0;
    private static short inlineVersionMajor  = 0x1310; // 1.3.1

    static {
        try {
            // Probing first turns an absent runtime into ClassNotFoundException here instead of a
            // linkage error at the calls below.
            Class.forName("com.ibm.rmi.util.Version");

            try {
                runtimeBuildLevel = com.ibm.rmi.util.Version.getBuildLevel();
            } catch (NoSuchMethodError e) {
                // A runtime too old to report its build level is still loadable, so this must be
                // non-null.
                runtimeBuildLevel = "unknown";
            }

            try {
                runtimeVersionMajor = com.ibm.rmi.util.Version.getVersionMajor();
            } catch (NoSuchMethodError e) {
                // A runtime without getVersionMajor keeps the default major version.
            }
        } catch (ClassNotFoundException e) {
            runtimeBuildLevel = null;
        }
    }

    public static String asString()
    {
	return FULL;
    }
    
    public static String getBuildLevel() {
        return BUILD;
    }
 
    public static String getRuntimeBuildLevel() {
        return runtimeBuildLevel;
    }

    public static boolean runtimeIsLoadable() {
        return runtimeBuildLevel != null;
    }

    /**
     * These are compatible if the runtime and tools major versions are equal.
     * The major versions are written as hex digits:
     * 1.3.0 --> 0x1300
     * 1.3.1 --> 0x1310
     * 1.3.2 --> 0x1320
     * 1.4.0 --> 0x1400
     * 2.0.0 --> 0x2000
     * etc...
     */
    public static boolean runtimeAndToolsAreCompatible() {
        // Exact match only: 0x1310 against 0x1300 fails even though both are 1.3.
        return runtimeVersionMajor == inlineVersionMajor;
    }

    public static short getVersionMajor() { return inlineVersionMajor; }

    public static short getRuntimeVersionMajor() { return runtimeVersionMajor; }

    public static void main(String[] args) {
        System.out.println(asString());
    }
}
