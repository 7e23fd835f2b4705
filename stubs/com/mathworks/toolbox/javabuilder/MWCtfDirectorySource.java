/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** The CTF archive as a file in the given folder. */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String componentName) throws FileNotFoundException
    {
        return new FileInputStream(new java.io.File(fPath, componentName + ".ctf"));
    }
}
