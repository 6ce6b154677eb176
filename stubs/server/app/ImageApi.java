/*
 * Stand-in for the app's servers (no real service can be reached here): the image host
 * https://static.cdn.example/ that the stand-in's data files name for icons, banners and photos.
 * Each image path named in those files (stubs/server/<part>/*.json) answers a small placeholder
 * PNG made from the path at request time: one solid circle whose colour comes from the path, so
 * different images tell apart.
 */
package server.app;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import server.StandInBackend;

public final class ImageApi {

    private static final String HOST = "static.cdn.example";
    private static final Pattern IMAGE = Pattern.compile("https?://" + Pattern.quote(HOST) + "(/[^\"?#]+\\.(?:png|jpg|jpeg|gif|webp))");
    private static final int SIZE = 48;

    private ImageApi() {
    }

    /** A placeholder for this path: a filled circle in a colour taken from the path. */
    static byte[] placeholder(String path) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // the path's hash spread over the colour circle (golden-ratio step), so near paths differ
        int mixed = path.hashCode() * 0x9E3779B9;
        float hue = (mixed >>> 8) / (float) (1 << 24);
        graphics.setColor(Color.getHSBColor(hue, (mixed & 1) == 0 ? 0.75f : 0.45f, (mixed & 2) == 0 ? 0.9f : 0.65f));
        graphics.fillOval(0, 0, SIZE, SIZE);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public static void register(StandInBackend backend) throws IOException {
        File data = new File(System.getProperty("backend.data.dir", "stubs"), "server");
        if (!data.isDirectory()) {
            return;
        }
        try (Stream<Path> files = Files.walk(data.toPath())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                Matcher matcher = IMAGE.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                while (matcher.find()) {
                    String path = matcher.group(1);
                    backend.route(HOST, path, call -> call.png(placeholder(path)));
                }
            }
        }
    }
}
