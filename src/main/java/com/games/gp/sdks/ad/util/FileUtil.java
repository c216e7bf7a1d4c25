/*
 * Reads a whole file into memory and decodes it as UTF-8; read failures are thrown to the caller.
 */
package com.games.gp.sdks.ad.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtil {

	public static String readFile(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
