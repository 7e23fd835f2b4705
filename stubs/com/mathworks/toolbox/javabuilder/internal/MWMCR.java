/* Stand-in for MATLAB's Java runtime (javabuilder), which cannot be had here; see README. */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A component's runtime: runs the MATLAB functions of its unpacked CTF archive in GNU Octave
 * (octave-cli).
 */
public class MWMCR implements Disposable
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Unpacks the archive &lt;componentName&gt;.ctf from the options' source into the options'
     * extract location.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
        throws MWException
    {
        File folder = new File(options.getExtractLocation().getPath());
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(componentName))) {
            Files.createDirectories(folder.toPath());
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (!e.isDirectory()) {
                    Files.copy(zip, new File(folder, new File(e.getName()).getName()).toPath(),
                               StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            throw new MWException("Cannot load the CTF archive of " + componentName + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /** Runs the function with the command-line arguments as its string inputs. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList(args), signature);
    }

    /** Runs the function in Octave; what it prints goes to System.out. */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime of this instance has been disposed");
        }
        if ((rhs.size() > signature.maxInputs && !signature.hasVarargin)
            || (lhs.size() > signature.maxOutputs && !signature.hasVarargout)) {
            throw new MWException(signature.name + ": " + rhs.size() + " inputs and "
                + lhs.size() + " outputs given; at most " + signature.maxInputs + " and "
                + signature.maxOutputs + " are allowed");
        }
        List<String> inputs = new ArrayList<String>();
        for (Object input : rhs) {
            inputs.add(input instanceof Number ? input.toString()
                       : "'" + String.valueOf(input).replace("'", "''") + "'");
        }
        String code = "addpath('" + fFolder.getPath().replace("'", "''") + "'); "
            + signature.name + "(" + String.join(", ", inputs) + ");";
        File errors = null;
        try {
            // Octave's stderr goes to a file, so that a full stderr pipe cannot stall its stdout.
            errors = File.createTempFile("octave", ".err");
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--no-history",
                "--no-init-file", "--eval", code).redirectError(errors).start();
            octave.getInputStream().transferTo(System.out);
            if (octave.waitFor() != 0) {
                throw new MWException(new String(Files.readAllBytes(errors.toPath())).trim());
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        } finally {
            if (errors != null) {
                errors.delete();
            }
        }
    }

    public void dispose()
    {
        fDisposed = true;
    }
}
