// Stand-in for the shrunk zip library: hands on to zip4j's ZipFile.
package f.a.a.a;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class b_2 {
    private final ZipFile zipFile;

    public b_2(String path) throws ZipException {
        zipFile = new ZipFile(path);
    }

    /** Whether the zip is encrypted. */
    public boolean b() throws ZipException {
        return zipFile.isEncrypted();
    }

    /** Sets the password. */
    public void d(String password) throws ZipException {
        zipFile.setPassword(password);
    }

    /** Extracts every entry under dest. */
    public void a(String dest) throws ZipException {
        zipFile.extractAll(dest);
    }
}
