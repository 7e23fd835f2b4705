/*
 * Tests the pelmelia readdata component against two MAT-files that octave-cli writes once into a
 * class-wide temporary folder before any test runs. Each test runs a call while System.out and
 * System.err are captured into one buffer, then checks that the printed text shows both files and
 * their variables in order. The tests cover the command-line entry point, the varargs, list and
 * array call forms, loading from a folder or from options, disposal, and calls made over RMI. The
 * only shared state is the folder path that makeMatFiles sets.
 */
package pelmelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class readdataTest
{
    @ClassRule
    public static final TemporaryFolder sTemp = new TemporaryFolder();

    /** A folder of two MAT-files with different variables. */
    private static String sFolder;

    @BeforeClass
    public static void makeMatFiles() throws Exception
    {
        sFolder = sTemp.newFolder("mats").getPath();
        // one.mat gets a = 42 and b = 'hello', and two.mat gets c = [7 8 9], which are the values
        // assertBothFilesPrinted looks for.
        Process octave = new ProcessBuilder("octave-cli", "--quiet", "--no-history", "--eval",
            "cd('" + sFolder + "'); a = 42; b = 'hello'; save('-v7', 'one.mat', 'a', 'b');"
            + " c = [7 8 9]; save('-v7', 'two.mat', 'c');").inheritIO().start();
        // A non-zero exit means the files were not written, so the class stops here instead of in
        // every test.
        assertEquals(0, octave.waitFor());
    }

    /**
     * Lets the lambdas passed to printed throw checked exceptions, which Runnable does not allow.
     */
    private interface Call
    {
        void run() throws Exception;
    }

    /** What the call prints to System.out and System.err. */
    private static String printed(Call call) throws Exception
    {
        // Both streams are saved so the finally block restores them even when the call throws.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            call.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    private static void assertBothFilesPrinted(String printed)
    {
        // at keeps the start of the last match, so each part must appear at or after the previous
        // one; "two.mat" printed before "one.mat" fails.
        int at = 0;
        for (String part : new String[] {"one.mat", "a =", "42", "b =", "hello", "two.mat", "c =",
                                         "7   8   9"}) {
            at = printed.indexOf(part, at);
            assertTrue(part + " in order in:\n" + printed, at >= 0);
        }
    }

    @Test
    public void mainPrintsEveryVariableAndReportsWrongCalls() throws Exception
    {
        assertBothFilesPrinted(printed(() -> readdata.main(new String[] {sFolder})));
        // With no folder argument, the test expects the printed text to carry the error that
        // Octave wrote to its stderr.
        assertTrue(printed(() -> readdata.main(new String[0])).contains("MWException: error:"));
        // Two inputs exceed the signature, so the message starts with the function name and the
        // input count.
        assertTrue(printed(() -> readdata.main(new String[] {sFolder, sFolder}))
                   .contains("MWException: read_allmat: 2 inputs"));
    }

    @Test
    public void readAllmatReturnsNoOutputs() throws Exception
    {
        readdata component = new readdata();
        // The one-slot array lets the lambda store the result, since captured locals must be
        // effectively final.
        Object[][] result = new Object[1][];
        assertBothFilesPrinted(printed(() -> result[0] = component.read_allmat(sFolder)));
        assertEquals(0, result[0].length);
    }

    @Test
    public void listAndArrayFormsKeepToTheSignature() throws Exception
    {
        readdata component = new readdata();
        assertBothFilesPrinted(printed(
            () -> component.read_allmat(new ArrayList<Object>(), Arrays.asList(sFolder))));
        assertThrows(MWException.class,
            () -> component.read_allmat(new ArrayList<Object>(), Arrays.asList(sFolder, sFolder)));
        // One output slot exceeds the signature, which allows no outputs.
        assertThrows(MWException.class,
            () -> component.read_allmat(new Object[1], new Object[] {sFolder}));
    }

    @Test
    public void loadsFromAFolderOrFromOptions() throws Exception
    {
        File folder = sTemp.newFolder();
        // A fresh folder holding only the classpath archive is what the folder constructor reads.
        Files.copy(readdata.class.getResourceAsStream("pelmelia.ctf"),
                   new File(folder, "pelmelia.ctf").toPath());
        readdata fromFolder = new readdata(folder.getPath());
        assertBothFilesPrinted(printed(() -> fromFolder.read_allmat(sFolder)));

        MWComponentOptions options =
            new MWComponentOptions(new MWCtfExtractLocation(sTemp.newFolder().getPath()), null);
        readdata fromOptions = new readdata(options);
        // The caller's options still have no source after construction.
        assertNull(options.getCtfSource());
        assertBothFilesPrinted(printed(() -> fromOptions.read_allmat(sFolder)));

        // An empty folder holds no archive, so construction fails.
        assertThrows(MWException.class, () -> new readdata(sTemp.newFolder().getPath()));
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws Exception
    {
        readdata first = new readdata(), second = new readdata();
        readdata.disposeAllInstances();
        assertThrows(MWException.class, () -> first.read_allmat(sFolder));
        assertThrows(MWException.class, () -> second.read_allmat(sFolder));
    }

    /** The object that a caller's server puts behind readdataRemote. */
    private static class Served implements readdataRemote
    {
        private final readdata fComponent = new readdata();

        Served() throws MWException
        {
        }

        public Object[] read_allmat(Object... args) throws RemoteException
        {
            try {
                return fComponent.read_allmat(args);
            } catch (MWException e) {
                // The MWException is wrapped because the remote method may throw only
                // RemoteException here.
                throw new RemoteException(e.getMessage(), e);
            }
        }

        public void dispose()
        {
            fComponent.dispose();
        }
    }

    @Test
    public void remoteFormIsCalledOverRmi() throws Exception
    {
        System.setProperty("java.rmi.server.hostname", "localhost");
        Served served = new Served();
        // Port 0 lets RMI pick any free port.
        readdataRemote remote = (readdataRemote) UnicastRemoteObject.exportObject(served, 0);
        try {
            assertBothFilesPrinted(printed(() -> remote.read_allmat(sFolder)));
            remote.dispose();
            assertThrows(RemoteException.class, () -> remote.read_allmat(sFolder));
        } finally {
            // Passing true unexports even while calls are running.
            UnicastRemoteObject.unexportObject(served, true);
        }
    }
}
