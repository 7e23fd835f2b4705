package pelmelia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The PelmeliaMCRFactory class provides a means to create instances of
 * the MATLAB Compiler Runtime (MCR) for the pelmelia component.
 * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
 */
public class PelmeliaMCRFactory
{
    // Identification information for the component, passed to the
    // MATLAB Compiler Runtime when creating a new instance.
    private static final String sComponentId  =
        "plot_mat_DB7D887E572E6D22AB978C85C1AE9506";
    
    // Name of the component
    private static final String sComponentName =
        "pelmelia";
    
    // Component options used during constructing a new instance of MWMCR
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                    new MWCtfClassLoaderSource(PelmeliaMCRFactory.class));
       
    /**
     * Creates a new MWMCR instance using the default component options.
     *
     * @return A new instance of the MWMCR class
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance() throws MWException
    {
        // The default options extract the CTF to the cache and load it through this class's class
        // loader.
        return newInstance(sDefaultComponentOptions);
    }


    /**
     * Creates a new MWMCR instance using the supplied MWComponentOptions.
     * If the options carry no CTF source, the default CTF source is used.
     *
     * @param componentOptions The MWComponentOptions for the MWMCR
     * @return A new instance of the MWMCR class
     * @throws MWException An error has occurred during the function call
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions)
        throws MWException
    {
        // A null argument fails here with a NullPointerException. A CTF source already present in
        // the options is kept.
        if (null == componentOptions.getCtfSource()) {
            // The default source is set on a new options object built from the argument, never on
            // the caller's argument itself.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
            
    	return MWMCR.newInstance(componentOptions, 
    		PelmeliaMCRFactory.class, sComponentName, sComponentId, new int[]{8,3,0}
);
    }

    /**
     * All members are static, so no instances are created.
     */
    private PelmeliaMCRFactory()
    {

    }
}
