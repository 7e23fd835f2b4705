package pelmelia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance holds its own runtime from PelmeliaMCRFactory and stays in sInstances until
 * disposed.
 */
public class readdata extends MWComponentInstance<readdata>
{
    /**
     * Tracks all instances of this class so that disposeAllInstances can
     * dispose them.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    /**
     * Maintains information used in calling the <code>read_allmat</code> MATLAB function.
     */
    private static final MWFunctionSignature sRead_allmatSignature =
        new MWFunctionSignature(/* max outputs = */   0,
                                /* has varargout = */ false,
                                /* function name = */ "read_allmat",
                                /* max inputs = */    1,
                                /* has varargin = */  false);
    
    /**
     * Shared initialization implementation - private
     * @throws com.mathworks.toolbox.javabuilder.MWException
     */
    private readdata(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(readdata.class) {
            // Registration happens only after super(mcr) returns, so a failing runtime leaves
            // nothing tracked. All access to the HashSet holds the readdata.class lock.
            sInstances.add(this);
        }
    }
    
    /**
     * Constructor: readdata
     *
     * @throws com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     */
    public readdata() throws MWException
    {
        // Uses the default options, which extract the CTF to the cache.
        this(PelmeliaMCRFactory.newInstance());
    }

    /**
     * The same path serves as both the extraction location and the CTF directory source.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructor: readdata
     *
     * @param pathToCTF The path used both as the CTF extract location and as
     * the CTF directory source.
     * @throws com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     */
    public readdata(String pathToCTF) throws MWException
    {
        this(PelmeliaMCRFactory.newInstance(
                 getPathToComponentOptions(pathToCTF)));
    }
    
    /**
     * Constructor: readdata
     *
     * @param componentOptions The MWComponentOptions for the MWMCR
     * @throws com.mathworks.toolbox.javabuilder.MWException An error has occurred
     * during the function call.
     */
    public readdata(MWComponentOptions componentOptions) throws MWException
    {  
        this(PelmeliaMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        try {
            super.dispose();
        } finally {
            synchronized(readdata.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Runs the <code>read_allmat</code> MATLAB function with the given
     * command-line arguments.
     * @param args Array of arguments to main()
     */
    public static void main (String[] args)
    {
        // Any failure, errors included, is only printed, and main returns normally.
        try {
            // This runtime belongs to no readdata instance and is not tracked in sInstances.
            MWMCR mcr = PelmeliaMCRFactory.newInstance();
            mcr.runMain( sRead_allmatSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Calls dispose method for every instance of readdata created
     * @see #dispose
     */
    public static void disposeAllInstances()
    {
        // The lock is held for the whole loop, and dispose() re-enters it on the same thread. The
        // loop runs over a copy, as dispose() removes each instance from sInstances.
        synchronized(readdata.class) {
            for (Disposable i : new HashSet<Disposable>(sInstances)) {
                i.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>read_allmat</code> MATLAB function
     * with the inputs given as an <code>Object[]</code> array.
     * @param rhs The inputs specified as an <code>Object[]</code> array.
     * @return An empty array, as the function has no outputs
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] read_allmat(Object... rhs) throws MWException
    {
        // The signature allows zero outputs, so the output list is always empty.
        Object[] lhs = new Object[0];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sRead_allmatSignature), 
                    sRead_allmatSignature);
        // This is always an empty array.
        return lhs;
    }
    
    /**
     * Provides the interface for calling the <code>read_allmat</code> MATLAB function
     * with lists of output and input arguments.
     * 
     * @param lhs List for output arguments
     * @param rhs List of input arguments
     * @throws MWException An error has occurred during the execution of the MATLAB function
     */
    public void read_allmat(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sRead_allmatSignature);
    }

    /**
     * Provides the interface for calling the <code>read_allmat</code> MATLAB function
     * with arrays of output and input arguments.
     *
     * @param lhs Array for output arguments
     * @param rhs Array of input arguments
     * @throws MWException An error has occurred during the execution of the MATLAB function
     */
    public void read_allmat(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size views backed by the arrays. The length of lhs fixes the
        // number of output slots, and values set in that list appear in the caller's array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sRead_allmatSignature);
    }
    

}
