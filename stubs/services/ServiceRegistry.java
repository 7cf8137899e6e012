// Stand-in for a service registry a handler is built from.
package services;

public class ServiceRegistry {
}
