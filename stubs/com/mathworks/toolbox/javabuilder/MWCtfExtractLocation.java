/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder;

/** The folder that a component's CTF archive is unpacked into. */
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(System.getProperty("java.io.tmpdir") + "/mcrCache");

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
