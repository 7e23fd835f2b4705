/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder.pooling;

/** A remote form of a component, exported over RMI by the caller's server. */
public interface Poolable extends java.rmi.Remote
{
}
