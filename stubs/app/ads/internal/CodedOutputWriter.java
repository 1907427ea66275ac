// Stand-in for the ad SDK's field writer over a coded output.
package app.ads.internal;

public final class CodedOutputWriter implements FieldWriter {
    public final CodedOutput output;

    public CodedOutputWriter(CodedOutput output) {
        this.output = output;
    }
}
