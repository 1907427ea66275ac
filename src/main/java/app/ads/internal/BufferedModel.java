/*
 * Holds a model loaded from a data source at construction. The class registers itself with
 * ClassRegistry when it is initialized, and toString renders it as model(source).
 */
package app.ads.internal;

import java.io.Closeable;
import java.util.Objects;

public class BufferedModel extends ModelContainer implements Closeable {
    public BufferedModel(DataSource buf, ModelParser parser) {
        // The buffer's limit is passed as the content length, so only bytes up to the limit are
        // parsed.
        load(buf, buf.buffer.limit(), parser);
    }

    @Override
    public void close() {
        Objects.requireNonNull(this.source);
    }

    @Override
    public String toString() {
        String strValueOf = this.source.toString();
        // The extra 7 chars of capacity are the length of "model(" plus ")".
        StringBuilder sb = new StringBuilder(strValueOf.length() + 7);
        sb.append("model(");
        sb.append(strValueOf);
        sb.append(")");
        return sb.toString();
    }

    static {
        ClassRegistry.register(BufferedModel.class);
    }
}
