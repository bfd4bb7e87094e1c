// Stand-in for the Health Connect record type the loaders read: only the members this project calls.
package unnamed

class b90
