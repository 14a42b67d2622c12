// Stand-in for Compose's measure policy type (a UI toolkit, not rebuilt here): an inert value.
package E0

class C_2
