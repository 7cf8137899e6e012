// Stand-in for OpenTelemetry's Attributes under an obfuscated package (OpenTelemetry is not in the build): only the type the export callbacks pass.
package common;

public interface Attributes {
}
