#!/usr/bin/env python3
"""Build step that Maven runs in generate-sources (see pom.xml).

1. Stages src/main/java and stubs/ into target/stage/main, less the globs of pom.xml's
   excluded.sources list (a glob with a leading ! keeps what an earlier glob left out).
2. Unpacks the AARs that copy-dependencies put in target/aars: their classes go to
   target/classes, their res/ is rewritten where Debian's aapt (v1) can't read it.
3. Builds an include apk with the public framework resources newer than framework-res.apk
   (API 29), read off android-all's android.R classes, under their real ids.
4. Writes values/public.xml from the given R.java files so that the packaged resources keep
   their ids, compiles src/main/res with aapt into target/resources.ap_ and writes the R classes
   that the tree does not hold (one per AAR package, and one per project package that imports R).
5. Writes com/android/tools/test_config.properties for Robolectric's binary resource mode.
"""
import fnmatch
import glob
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE, TARGET, ANDROID_ALL, EXCLUDED = sys.argv[1:5]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melrizo.whitelabelng'
GIVEN_R = ['src/main/java/com/melrizo/whitelabelng/R.java', 'src/main/java/com/calnedor/sdk/R.java']
# Packages whose R the tree holds: never generated.
GIVEN_R_PACKAGES = {APP_PACKAGE, 'com.calnedor.sdk', 'com.calnedor.sdk.checkout.threeds'}


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout[-20000:] + r.stderr[-20000:])
        sys.exit('failed: ' + ' '.join(cmd[:3]))
    return r.stdout


def stage():
    dest = os.path.join(TARGET, 'stage', 'main')
    shutil.rmtree(dest, ignore_errors=True)
    globs = [g.strip() for g in EXCLUDED.split(',') if g.strip() and not g.strip().startswith('!')]
    kept = [g.strip()[1:] for g in EXCLUDED.split(',') if g.strip().startswith('!')]
    for root in ('src/main/java', 'stubs'):
        top = os.path.join(BASE, root)
        for d, _, files in os.walk(top):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                rel = os.path.relpath(os.path.join(d, f), top)
                if root == 'src/main/java' and any(fnmatch.fnmatch(rel, g) for g in globs) \
                        and not any(fnmatch.fnmatch(rel, g) for g in kept):
                    continue
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(os.path.join(d, f), out)


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    stamp = os.path.join(classes, '.aars-unpacked')
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    dirs = []
    for aar in aars:
        d = os.path.join(TARGET, 'aar', os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            if os.path.isdir(os.path.join(d, 'res')):
                fix_res(os.path.join(d, 'res'))
        dirs.append(d)
    if not os.path.exists(stamp):
        os.makedirs(classes, exist_ok=True)
        for d in dirs:
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
                if not os.path.exists(jar):
                    continue
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.endswith('/') or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class') \
                                or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
                            continue
                        z.extract(n, classes)
        open(stamp, 'w').close()
    return dirs


def fix_res(res):
    """Rewrites the AAR resource syntax that aapt v1 rejects."""
    macros = {}
    values = glob.glob(os.path.join(res, 'values*', '*.xml'))
    for f in values:
        for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = val.strip()
    declared = set()
    for f in values:
        s = open(f, encoding='utf-8').read()
        s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
        s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr [^>]*name="android:[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', s)
        declared.update(re.findall(r'<item type="id" name="([^"]+)"', s))
        open(f, 'w', encoding='utf-8').write(s)
    refs = set()
    for f in glob.glob(os.path.join(res, '*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        if macros and '@macro/' in s:
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
            open(f, 'w', encoding='utf-8').write(s)
        refs.update(re.findall(r'@\+?id/([A-Za-z0-9_.]+)', s))
    missing = sorted(refs - declared)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_prebuild_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(f'<item type="id" name="{n}"/>\n' for n in missing) + '</resources>\n')


FRAMEWORK_TYPES = ['attr', 'id', 'style', 'string', 'dimen', 'color', 'integer', 'bool', 'fraction']


def framework_extension():
    """An include apk of package android holding the public resources that API 29 lacks."""
    out = os.path.join(TARGET, 'framework-ext.apk')
    if os.path.exists(out):
        return out
    have = set()
    for line in run('aapt', 'dump', 'resources', FRAMEWORK).splitlines():
        m = re.match(r'\s*spec resource 0x[0-9a-f]+ android:\^?(\w+?)(?:-private)?/(\S+):', line)
        if m:
            have.add((m.group(1), m.group(2)))
    classes = ['android.R$' + t for t in FRAMEWORK_TYPES]
    text = run('javap', '-constants', '-classpath', ANDROID_ALL, *classes)
    entries, kind = [], None
    for line in text.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r'\s*public static final int (\w+) = (-?\d+);', line)
        if m and kind and (kind, m.group(1)) not in have:
            entries.append((kind, m.group(1), int(m.group(2)) & 0xffffffff))
    res = os.path.join(TARGET, 'framework-ext', 'res', 'values')
    os.makedirs(res, exist_ok=True)
    defs = {'attr': '<attr name="{n}"/>', 'id': '<item type="id" name="{n}"/>', 'style': '<style name="{n}"/>',
            'string': '<string name="{n}"></string>', 'dimen': '<dimen name="{n}">0dp</dimen>',
            'color': '<color name="{n}">#ff000000</color>', 'integer': '<integer name="{n}">0</integer>',
            'bool': '<bool name="{n}">false</bool>', 'fraction': '<fraction name="{n}">0%</fraction>'}
    with open(os.path.join(res, 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for t, n, v in entries:
            f.write(defs[t].format(n=n) + f'\n<public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
        f.write('</resources>\n')
    manifest = os.path.join(TARGET, 'framework-ext', 'AndroidManifest.xml')
    open(manifest, 'w').write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt', 'package', '-f', '-x', '-M', manifest, '-I', FRAMEWORK, '-S', os.path.dirname(res), '-F', out)
    return out


def given_r():
    """(type, name) -> id of every field of the given R.java files."""
    ids = {}
    for path in GIVEN_R:
        kind = None
        for line in open(os.path.join(BASE, path), encoding='utf-8'):
            m = re.search(r'public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
            if m and kind and kind != 'styleable':
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined_resources(res_dirs):
    """(type, name) of every resource defined in the given res directories."""
    found = set()
    for res in res_dirs:
        for d in glob.glob(os.path.join(res, '*')):
            kind = os.path.basename(d).split('-')[0]
            for f in glob.glob(os.path.join(d, '*')):
                if kind != 'values':
                    found.add((kind, os.path.basename(f).split('.')[0]))
                    continue
                s = open(f, encoding='utf-8').read()
                for tag, attrs in re.findall(r'<(\w[\w-]*)\s([^>]*?)/?>', s):
                    m = re.search(r'\bname="([^"]+)"', attrs)
                    if not m:
                        continue
                    if tag == 'item':
                        t = re.search(r'\btype="(\w+)"', attrs)
                        if not t:
                            continue
                        tag = t.group(1)
                    tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': None,
                           'eat-comment': None, 'public': None, 'skip': None}.get(tag, tag)
                    if tag:
                        found.add((tag, m.group(1)))
                for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', s):
                    found.add(('id', n))
            if kind in ('layout', 'menu', 'xml', 'navigation', 'drawable'):
                for f in glob.glob(os.path.join(d, '*.xml')):
                    for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', open(f, encoding='utf-8').read()):
                        found.add(('id', n))
    return found


# aapt v1 wants attr as the package's first type; the given ids have anim there and attr as
# type 4. aapt compiles with the two swapped and swap_types() swaps them back in its output.
SWAP = (0x01, 0x04)


def swap_type(v):
    t = (v >> 16) & 0xff
    if (v >> 24) == 0x7f and t in SWAP:
        v = (v & 0xff00ffff) | (SWAP[1 - SWAP.index(t)] << 16)
    return v


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value reference, attribute and their dynamic forms


def swap_value(buf, off):
    """Swaps the type of the Res_value at off (size, res0, dataType, data) when it refers."""
    if buf[off + 3] in REFERENCE_TYPES:
        struct.pack_into('<I', buf, off + 4, swap_type(struct.unpack_from('<I', buf, off + 4)[0]))


def swap_table(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200 and struct.unpack_from('<I', buf, pos + 8)[0] == 0x7f:
            type_strings = pos + struct.unpack_from('<I', buf, pos + 268)[0]
            offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
            a, b = (offsets + 4 * (t - 1) for t in SWAP)
            va, vb = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
            struct.pack_into('<I', buf, a, vb)
            struct.pack_into('<I', buf, b, va)
            sub = pos + hsize
            while sub < pos + size:
                stype, shsize, ssize = struct.unpack_from('<HHI', buf, sub)
                if stype in (0x0201, 0x0202):
                    t = buf[sub + 8]
                    if t in SWAP:
                        buf[sub + 8] = SWAP[1 - SWAP.index(t)]
                if stype == 0x0201:
                    count, start = struct.unpack_from('<II', buf, sub + 12)
                    for i in range(count):
                        o = struct.unpack_from('<I', buf, sub + shsize + 4 * i)[0]
                        if o == 0xffffffff:
                            continue
                        e = sub + start + o
                        esize, eflags = struct.unpack_from('<HH', buf, e)
                        if eflags & 0x0001:
                            struct.pack_into('<I', buf, e + 8, swap_type(struct.unpack_from('<I', buf, e + 8)[0]))
                            n = struct.unpack_from('<I', buf, e + 12)[0]
                            for k in range(n):
                                m = e + esize + 12 * k
                                struct.pack_into('<I', buf, m, swap_type(struct.unpack_from('<I', buf, m)[0]))
                                swap_value(buf, m + 4)
                        else:
                            swap_value(buf, e + esize)
                sub += ssize
        pos += size
    return bytes(buf)


def swap_xml(data):
    buf = bytearray(data)
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                struct.pack_into('<I', buf, o, swap_type(struct.unpack_from('<I', buf, o)[0]))
        elif ctype == 0x0102:
            ext = pos + hsize
            start, asize, count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + asize * i + 12)
        pos += size
    return bytes(buf)


def swap_apk(path):
    """Swaps types 1 and 4 of the app package back in the apk that aapt wrote (see SWAP)."""
    tmp = path + '.tmp'
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, 'w') as out:
        for info in src.infolist():
            data = src.read(info)
            if info.filename == 'resources.arsc':
                data = swap_table(data)
            elif info.filename.endswith('.xml') and data[:2] == b'\x03\x00':
                data = swap_xml(data)
            out.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, path)


def swap_symbols(path):
    s = open(path).read()
    s = re.sub(r'0x7f[0-9a-f]{6}', lambda m: f'0x{swap_type(int(m.group(0), 16)):08x}', s)
    open(path, 'w').write(s)


def write_public(res_dirs):
    gen = os.path.join(TARGET, 'res-gen')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(os.path.join(gen, 'values'))
    given = given_r()
    defined = defined_resources(res_dirs)
    names = {(t, n.replace('.', '_')): n for t, n in defined}
    with open(os.path.join(gen, 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n')
        for (t, n), v in sorted(given.items(), key=lambda kv: kv[1]):
            if t == 'id':
                f.write(f'<item type="id" name="{n}"/>\n')
            elif (t, n) not in names:
                continue
            n = names.get((t, n), n)
            v = swap_type(v)
            f.write(f'<public type="{t}" name="{n}" id="0x{v:08x}"/>\n')
        f.write('</resources>\n')
    return gen


def read_symbols(path):
    """R.txt -> {(type, name): line}"""
    out = {}
    if not os.path.exists(path):
        return out
    for line in open(path):
        p = line.split(' ', 3)
        if len(p) >= 4:
            out[(p[1], p[2])] = (p[0], p[3].strip())
    return out


def r_java(package, symbols):
    by_type = {}
    for (t, n), (jt, v) in sorted(symbols.items()):
        by_type.setdefault(t, []).append((jt, n, v))
    out = [f'package {package};\n\npublic final class R {{\n']
    for t, fields in sorted(by_type.items()):
        out.append(f'  public static final class {t} {{\n')
        for jt, n, v in fields:
            out.append(f'    public static {jt} {n} = {v};\n')
        out.append('  }\n')
    out.append('}\n')
    return ''.join(out)


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def project_r_packages():
    """Project packages whose R is imported but not given."""
    pkgs = set()
    for d, _, files in os.walk(os.path.join(BASE, 'src/main/java')):
        for f in files:
            if f.endswith(('.kt', '.java')):
                for m in re.findall(r'^import ([\w.]+)\.R;?\s*$', open(os.path.join(d, f), encoding='utf-8').read(), re.M):
                    pkgs.add(m)
    return pkgs - GIVEN_R_PACKAGES


def used_names():
    """(type, name) that the sources name as R.type.name."""
    used = set()
    for d, _, files in os.walk(os.path.join(BASE, 'src/main/java')):
        for f in files:
            if f.endswith(('.kt', '.java')):
                used.update(re.findall(r'\bR\.(\w+)\.(\w+)', open(os.path.join(d, f), encoding='utf-8').read()))
    return used


def resources(aar_dirs):
    ext = framework_extension()
    app_res = os.path.join(BASE, 'src/main/res')
    aar_res = [os.path.join(d, 'res') for d in aar_dirs if os.path.isdir(os.path.join(d, 'res'))]
    gen = write_public([app_res] + aar_res)
    java_gen = os.path.join(TARGET, 'r-gen')
    shutil.rmtree(java_gen, ignore_errors=True)
    os.makedirs(java_gen)
    txt = os.path.join(TARGET, 'r-txt')
    os.makedirs(txt, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(BASE, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-I', ext,
           '-S', app_res, '-S', gen]
    for r in aar_res:
        cmd += ['-S', r]
    # The AARs' assets (libphonenumber's metadata) go into the apk that Robolectric loads.
    for d in aar_dirs:
        if os.path.isdir(os.path.join(d, 'assets')):
            cmd += ['-A', os.path.join(d, 'assets')]
    cmd += ['-J', java_gen, '--output-text-symbols', txt, '-F', os.path.join(TARGET, 'resources.ap_')]
    run(*cmd)
    swap_apk(os.path.join(TARGET, 'resources.ap_'))
    swap_symbols(os.path.join(txt, 'R.txt'))
    shutil.rmtree(java_gen)
    merged = read_symbols(os.path.join(txt, 'R.txt'))
    per_package = {}
    for d in aar_dirs:
        man = os.path.join(d, 'AndroidManifest.xml')
        sym = read_symbols(os.path.join(d, 'R.txt'))
        if not sym or not os.path.exists(man):
            continue
        per_package.setdefault(manifest_package(man), {}).update({k: merged[k] for k in sym if k in merged})
    used = used_names()
    for pkg in project_r_packages():
        wanted = {k: v for k, v in merged.items() if (k[0], k[1]) in used
                  or (k[0] == 'styleable' and any(k[1].startswith(n + '_') for t, n in used if t == 'styleable'))}
        per_package.setdefault(pkg, {}).update(wanted)
    files = []
    for pkg, sym in per_package.items():
        if pkg in GIVEN_R_PACKAGES:
            continue
        path = os.path.join(java_gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, 'w').write(r_java(pkg, sym))
        files.append(path)
    with open(os.path.join(TARGET, 'r-files.txt'), 'w') as f:
        f.write('\n'.join(files))
    run('javac', '-nowarn', '-encoding', 'UTF-8', '-d', os.path.join(TARGET, 'classes'), '@' + os.path.join(TARGET, 'r-files.txt'))


def test_config():
    d = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={TARGET}/resources.ap_\n'
                f'android_merged_manifest={BASE}/src/main/AndroidManifest.xml\n'
                f'android_custom_package={APP_PACKAGE}\n')


stage()
resources(unpack_aars())
test_config()
