/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder;

/** Something that holds resources until it is disposed. */
public interface Disposable
{
    void dispose();
}
