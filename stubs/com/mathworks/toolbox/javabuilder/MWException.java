/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder;

/** An error in a call to the runtime or in the MATLAB code it runs. */
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
