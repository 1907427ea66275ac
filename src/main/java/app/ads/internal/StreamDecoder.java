/*
 * Contract for decoders that report a type and parse content from a source into a parent node.
 */
package app.ads.internal;

import java.nio.ByteBuffer;

public interface StreamDecoder {
    String getType();

    void parse(DataSource source, ByteBuffer header, long contentSize, ModelParser parser);

    void setParent(ModelNode parent);
}
