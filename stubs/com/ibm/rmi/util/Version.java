// Stand-in for the runtime's version class; the runtime is not part of this project.
package com.ibm.rmi.util;

public class Version {

    public static String getBuildLevel() {
        return "runtime-stand-in";
    }

    public static short getVersionMajor() {
        return 0x1310; // 1.3.1
    }
}
