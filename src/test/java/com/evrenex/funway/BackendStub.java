/*
 * Runs the backend as a separate JVM that executes stubs/Backend.java with a JSON jar on its class
 * path. It is driven by posting JSON to control endpoints on 127.0.0.1. start() launches the
 * process or reuses one that already answers. reset(), markPaid() and declareResult() change its
 * state through call(), and stop() kills it so the app's requests fail.
 */
package com.evrenex.funway;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts and drives the stand-in for the app's backend (stubs/Backend.java) from the tests and the start launcher.
 * Plain JDK only, as it also runs inside Robolectric's sandbox class loader.
 */
public final class BackendStub {
    /**
     * The last process this JVM launched; only start() reads it.
     */
    private static Process process;

    private BackendStub() {
    }

    /** Reuses a running stand-in, or starts one in its own JVM and waits until it answers. */
    public static synchronized void start() {
        // The probe posts reset, so finding a running process also puts its state back to the
        // seed.
        if (answers()) {
            return;
        }
        File root = new File(System.getProperty("user.dir"));
        File log = new File(root, "target/stub/backend.log");
        log.getParentFile().mkdirs();
        try {
            // Runs the single-file source program with the current JVM's java, from the project
            // root, and sends stdout and stderr to the log.
            process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/stub/json.jar",
                    "stubs/Backend.java").directory(root).redirectErrorStream(true).redirectOutput(log).start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
        final Process started = process;
        // Kills the process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            if (answers()) {
                return;
            }
            // A process that has exited will never answer, so the rest of the 60 s wait is
            // skipped.
            if (!started.isAlive()) {
                break;
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        String out = "";
        try {
            // The log goes into the exception, so a failed start shows the process's own output.
            out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
            // only for the message below
        }
        throw new IllegalStateException("backend stand-in did not answer: " + out);
    }

    private static boolean answers() {
        try {
            post("reset", "{}");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Stops the running stand-in, so the app's calls fail as without a network; start() brings it back. */
    public static synchronized void stop() {
        // Matches by command line rather than by the stored handle, so processes started by other
        // JVMs die too. join waits for each one to exit.
        ProcessHandle.allProcesses().filter(p -> p.info().commandLine().orElse("").contains("stubs/Backend.java"))
                .forEach(p -> {
                    p.destroyForcibly();
                    p.onExit().join();
                });
    }

    /** Puts the stand-in's state back to stubs/seed.json. */
    public static void reset() {
        call("reset", "{}");
    }

    /** Marks the payment with this hash paid, so get_payment.php credits it. */
    public static void markPaid(String hash) {
        // The hash goes into the JSON unescaped, so it must hold no quote or backslash;
        // declareResult's values follow the same rule.
        call("paid", "{\"hash\":\"" + hash + "\"}");
    }

    /** Declares a market's result; matching bids win and are credited. */
    public static void declareResult(String marketId, String result) {
        call("result", "{\"market_id\":\"" + marketId + "\",\"result\":\"" + result + "\"}");
    }

    private static void call(String name, String body) {
        try {
            String answer = post(name, body);
            // Only this exact text counts as success; anything else throws with the answer
            // attached.
            if (!answer.contains("\"call_status\":\"1\"")) {
                throw new IllegalStateException(name + ": " + answer);
            }
        } catch (IOException e) {
            throw new IllegalStateException(name + " failed", e);
        }
    }

    private static String post(String name, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1/control/" + name).openConnection();
        conn.setConnectTimeout(2000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setDoOutput(true);
        try (OutputStream os = conn.getOutputStream()) {
            os.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an error status, so such an answer fails call() and makes
        // answers() false.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
