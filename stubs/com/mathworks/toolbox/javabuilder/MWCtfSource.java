/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/** Where a component's CTF archive, a zip of its MATLAB files, is read from. */
public interface MWCtfSource
{
    /** Opens the archive &lt;componentName&gt;.ctf. */
    InputStream open(String componentName) throws IOException;
}
