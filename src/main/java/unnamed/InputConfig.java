/*
 * Holds one capture-graph input as four final values: a packet edge, a postview edge, an integer
 * input format and a list of output formats, read back through the CaptureGraph.Input getters.
 * Equality, hashing and the text form are all built from those four values. Because equals reads
 * the other object through its getters, an InputConfig can equal any CaptureGraph.Input
 * implementation that reports the same values.
 */
package unnamed;

import java.util.List;

public final class InputConfig extends CaptureGraph.Input {
    public final PipeEdge<CaptureGraph.Packet> edge;
    public final int inputFormat;
    public final List<Integer> outputFormats;
    public final PipeEdge<CaptureGraph.Packet> postviewEdge;

    public InputConfig(PipeEdge<CaptureGraph.Packet> edge, PipeEdge<CaptureGraph.Packet> postviewEdge, int inputFormat, List<Integer> outputFormats) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        // Only outputFormats is checked for null. The throw null after the helper call means
        // construction ends in an exception even if the helper returns.
        if (outputFormats == null) {
            NullChecks.throwNull("Null outputFormats");
            throw null;
        }
        this.outputFormats = outputFormats;
    }

    @Override
    public final PipeEdge<CaptureGraph.Packet> getEdge() {
        return this.edge;
    }

    @Override
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public final List<Integer> getOutputFormats() {
        return this.outputFormats;
    }

    @Override
    public final PipeEdge<CaptureGraph.Packet> getPostviewEdge() {
        return this.postviewEdge;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CaptureGraph.Input) {
            CaptureGraph.Input other = (CaptureGraph.Input) obj;
            return this.edge.equals(other.getEdge()) && this.postviewEdge.equals(other.getPostviewEdge()) && this.inputFormat == other.getInputFormat() && this.outputFormats.equals(other.getOutputFormats());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one value and multiplies by 1000003, with int overflow wrapping
        // silently. The fields are combined in the same order that equals compares them.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormats.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("In{edge=");
        sb.append(this.edge);
        sb.append(", postviewEdge=");
        sb.append(this.postviewEdge);
        sb.append(", inputFormat=");
        sb.append(this.inputFormat);
        sb.append(", outputFormats=");
        // The helper appends the output formats and the closing brace, then returns the finished
        // string.
        return ListHashing.appendWithSuffix(sb, this.outputFormats, "}");
    }
}
