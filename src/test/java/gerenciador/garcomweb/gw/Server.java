package gerenciador.garcomweb.gw;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test helper: the restaurant-server stand-in (stubs/server/server.py) on port 80, on a fresh database. */
final class Server implements AutoCloseable {
	final File files;
	private final Process process;

	Server() throws Exception {
		File dir = Files.createTempDirectory("gw-server").toFile();
		files = new File(dir, "files");
		files.mkdir();
		// Output and errors both go to a log file in the temporary directory.
		process = new ProcessBuilder("python3", "stubs/server/server.py", new File(dir, "server.db").getPath(),
				files.getPath()).redirectErrorStream(true).redirectOutput(new File(dir, "log")).start();
		// Polls up to 250 times, 20 ms apart, about five seconds in all, before giving up.
		for (int i = 0; i < 250; i++) {
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				return;
			} catch (java.io.IOException e) {
				Thread.sleep(20);
			}
		}
		throw new IllegalStateException("server stand-in did not start");
	}

	/** Runs one statement on the server's database through conexao.php and returns its JSON answer. */
	String sql(String statement) throws Exception {
		// The statement is sent as the raw request body.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/android/conexao.php").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(statement.getBytes(StandardCharsets.UTF_8));
		}
		// Non-200 answers are read from the error stream. The result is prefixed with the status
		// code, such as "200 [...]", so callers can test startsWith("200").
		try (InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : c.getErrorStream()) {
			return c.getResponseCode() + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Override
	public void close() throws Exception {
		process.destroy();
		process.waitFor();
	}
}
